/*
 * Carries six text values that are all supplied through the single constructor and can each be
 * replaced later by its setter. Nothing is validated, parsed or derived from them.
 */
package com.talvivan.www.subjects.model.couritier;

public class InitiateEvaluationBranch {
    private String manner;
    private String link;
    private String effic;
    private String skill;
    private String result;
    private String quality;


    /**
     * Parameters follow the order the fields are declared in. Because all six are Strings,
     * swapping two arguments at a call site still compiles but stores each value in the wrong
     * field. No no-argument constructor is declared, so an instance can only be made by passing
     * all six values.
     */
    public InitiateEvaluationBranch(String manner, String link, String effic, String skill, String result, String quality) {
        this.manner = manner;
        this.link = link;
        this.effic = effic;
        this.skill = skill;
        this.result = result;
        this.quality = quality;
    }


    public String getManner() {
        return manner;
    }

    public void setManner(String manner) {
        this.manner = manner;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getEffic() {
        return effic;
    }

    public void setEffic(String effic) {
        this.effic = effic;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
