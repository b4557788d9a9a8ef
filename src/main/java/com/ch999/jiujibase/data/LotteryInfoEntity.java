package com.ch999.jiujibase.data;

/** Share info of a lottery activity; prompt is the text shown to the user. */
public class LotteryInfoEntity {
    private String prompt;

    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }
}
