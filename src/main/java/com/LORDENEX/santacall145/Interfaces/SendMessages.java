package com.LORDENEX.santacall145.Interfaces;

/**
 * Callback for passing a tapped question, its answer and how many questions were left, this one
 * included, to the implementer.
 */
public interface SendMessages {

    void SendQuestion(String question,String answer,int questionsLeft);

}
