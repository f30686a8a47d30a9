/*
 * Pins down two things in ValidateUtil: its emptiness checks for null, texts, collections, maps
 * and plain objects, and compileExChar, which returns true when a text holds a character other
 * than Chinese characters, letters and digits.
 */
package com.dorrador.health.module.coach;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

public class ValidateUtilTest {

    @Test
    public void emptinessOfTextsListsAndObjects() {
        assertTrue(ValidateUtil.isEmpty(null));
        assertTrue(ValidateUtil.isEmpty(""));
        // A single space counts as content, so no trimming takes place.
        assertFalse(ValidateUtil.isEmpty(" "));
        assertTrue(ValidateUtil.isEmpty(new ArrayList<String>()));
        assertTrue(ValidateUtil.isNotEmpty(Collections.singletonList("a")));
        assertTrue(ValidateUtil.isEmpty(Collections.emptyMap()));
        assertTrue(ValidateUtil.isNotEmpty(new Object()));
        assertTrue(ValidateUtil.isNotEmpty("abc"));
    }

    @Test
    public void noteNamesAllowOnlyChineseLettersAndDigits() {
        assertFalse(ValidateUtil.compileExChar("张三abc123"));
        assertTrue(ValidateUtil.compileExChar("张 三"));
        assertTrue(ValidateUtil.compileExChar("abc!"));
        // The emoji counts as a disallowed character.
        assertTrue(ValidateUtil.compileExChar("emoji\uD83D\uDE00"));
        // Empty and null return false, so both pass as holding no disallowed character.
        assertFalse(ValidateUtil.compileExChar(""));
        assertFalse(ValidateUtil.compileExChar(null));
    }
}
