/*
 * Static wrapper that maps a JSON string onto a bean class with fastjson.
 */
package tool;

import com.alibaba.fastjson.JSON;

/**
 * JSON 解析（fastjson）
 */
public class JsonTool {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
