/*
 * Reads a JSON array asset either into character entries or into the chat of one character.
 * readArray re-reads and re-parses the whole file on every call. Both public methods catch read
 * and parse errors, log them and return whatever was collected before the failure, so a bad file
 * yields a partial or empty list rather than a thrown checked exception.
 */
package com.LORDENEX.santacall145.Utilities;

import android.content.Context;
import android.util.Log;

import com.LORDENEX.santacall145.Models.CharacterData;
import com.LORDENEX.santacall145.Models.MessageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the characters and their chats from a JSON array in assets: each entry has characterName,
 * imagePath, locked, isAd and a chat array of question and answer pairs.
 */
public class JsonHelper {
    private static final String TAG = "JsonHelper";

    public static ArrayList<CharacterData> getCharacterData(Context context, String file) {
        ArrayList<CharacterData> characters = new ArrayList<>();
        try {
            JSONArray entries = readArray(context, file);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                CharacterData character = new CharacterData();
                character.setCharacterName(entry.getString("characterName"));
                character.setImagePath(entry.getString("imagePath"));
                // optBoolean gives false when locked or isAd is absent, whereas a missing
                // characterName or imagePath throws a JSONException that ends the loop.
                character.setLocked(entry.optBoolean("locked"));
                character.setAd(entry.optBoolean("isAd"));
                characters.add(character);
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Cannot read " + file, e);
        }
        return characters;
    }

    /**
     * The chat of the character named title; empty when no character has that name.
     */
    public static ArrayList<MessageModel> getChatData(Context context, String file, String title) {
        ArrayList<MessageModel> messages = new ArrayList<>();
        try {
            JSONArray entries = readArray(context, file);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                JSONArray chat = entry.optJSONArray("chat");
                // Entries without a chat array are skipped before their name is read, and the name
                // match is exact and case-sensitive; if several entries share the name, their
                // chats are appended in file order.
                if (chat == null || !entry.getString("characterName").equals(title)) continue;
                for (int j = 0; j < chat.length(); j++) {
                    JSONObject message = chat.getJSONObject(j);
                    messages.add(new MessageModel(message.getString("question"), message.getString("answer")));
                }
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Cannot read " + file, e);
        }
        return messages;
    }

    private static JSONArray readArray(Context context, String file) throws IOException, JSONException {
        try (InputStream inputStream = context.getAssets().open(file)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file, decoded as UTF-8, as one token.
            return new JSONArray(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
