package com.quavifen.caidao.fragment4.bean;

/**
 * One skill row: the skill name and its endorsement state (1 under review, 2 passed, else not
 * applied).
 */
public class SkillEndorsementBean {
    private String name;
    private int state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
