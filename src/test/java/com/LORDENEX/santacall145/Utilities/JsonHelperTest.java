/*
 * Robolectric tests of JsonHelper reading chatdata.json from the app's context. One test checks
 * the character list with its locked and ad flags. Another checks that chat lookup returns only
 * the entries whose title matches, and none for an unknown title or the ad entry. A missing file
 * must give empty lists instead of an exception.
 */
package com.LORDENEX.santacall145.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.LORDENEX.santacall145.Models.CharacterData;
import com.LORDENEX.santacall145.Models.MessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JsonHelperTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void charactersKeepTheirLockedAndAdFlags() {
        // The file lists five characters, where index 1 is locked but not an ad, and index 4 is
        // the ad entry with its own image.
        ArrayList<CharacterData> characters = JsonHelper.getCharacterData(context, "chatdata.json");
        assertEquals(5, characters.size());
        assertTrue(characters.get(1).isLocked());
        assertFalse(characters.get(1).isAd());
        assertTrue(characters.get(4).isAd());
        assertEquals("moreapps.jpg", characters.get(4).getImagePath());
    }

    @Test
    public void chatIsTheEntriesOfTheTitledCharacterOnly() {
        // Only the two entries titled "Elf" come back, in file order. An answer can be an image
        // file name as well as text.
        ArrayList<MessageModel> elf = JsonHelper.getChatData(context, "chatdata.json", "Elf");
        assertEquals(2, elf.size());
        assertEquals("What are you making?", elf.get(0).getQuestion());
        assertEquals("elf.jpg", elf.get(1).getAnswer());
        assertTrue(JsonHelper.getChatData(context, "chatdata.json", "Nobody").isEmpty());
        // The ad character "More Apps" has no chat entries of its own, so its list is empty.
        assertTrue(JsonHelper.getChatData(context, "chatdata.json", "More Apps").isEmpty());
    }

    @Test
    public void aMissingFileGivesEmptyLists() {
        // Both readers fall back to an empty list when the asset cannot be opened.
        assertTrue(JsonHelper.getCharacterData(context, "missing.json").isEmpty());
        assertTrue(JsonHelper.getChatData(context, "missing.json", "Elf").isEmpty());
    }
}
