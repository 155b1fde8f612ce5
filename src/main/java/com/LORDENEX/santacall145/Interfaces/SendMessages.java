package com.LORDENEX.santacall145.Interfaces;

/**
 * Callback for passing a message, a video title and a list position to the implementer.
 */
public interface SendMessages {

    void SendQuestion(String msg,String vidtitle,int position);

}
