/*
 * Stores one user object in a private preferences file as Java-serialized bytes encoded in Base64
 * without line breaks, and reads it back the same way, so saveUserInfo and getUserInfo must keep
 * the same encoding flags; a null save or remove deletes the single key.
 */
package tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 登录用户信息的保存、读取和清除（T 须实现 Serializable，序列化后存入 SharedPreferences）
 */
public class UserInfoManager<T> {

    private static final String NAME = "user_info";
    private static final String KEY = "user";

    private Context mContext;

    public UserInfoManager(Context mContext) {
        this.mContext = mContext;
    }

    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(T user) {
        // Saving null clears the stored user rather than storing an empty value.
        if (user == null) {
            remove();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(user);
            oos.close();
            String value = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            // commit writes synchronously, so a following getUserInfo sees the new value.
            getPreferences().edit().putString(KEY, value).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取用户信息，没有时返回 null
     */
    @SuppressWarnings("unchecked")
    public T getUserInfo() {
        String value = getPreferences().getString(KEY, null);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // The cast is unchecked because T is erased, so an object of another type surfaces
            // only where the caller uses it as T.
            T user = (T) ois.readObject();
            ois.close();
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 清除用户信息
     */
    public void remove() {
        getPreferences().edit().remove(KEY).commit();
    }
}
