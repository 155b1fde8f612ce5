package com.LORDENEX.santacall145.Models;

/**
 * One question of a character's chat and the answer it gets; an answer naming a .jpg is shown as
 * the character's picture.
 */
public class MessageModel {
    /**
     * Both fields are final, so a message never changes after JsonHelper builds it.
     */
    private final String question;
    private final String answer;

    public MessageModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
