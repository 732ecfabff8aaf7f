package io.rong.imkit.tools;

import android.icu.text.Transliterator;
import android.util.Log;

/**
 * Stand-in for RongCloud IMKit's CharacterParser (the real kit needs native libraries and
 * RongCloud's servers): turns Chinese characters into their pinyin (lower case, no tones, no
 * spaces), leaving other characters as they are, e.g. "张三abc" → "zhangsanabc". Uses ICU's
 * Han-Latin transliterator (Android 10+); without it the text comes back unchanged.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    private Transliterator transliterator;
    private boolean triedTransliterator;

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The text's pinyin spelling ("" for null). */
    public synchronized String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        Transliterator t = transliterator();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < chs.length(); ) {
            int cp = chs.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (t != null && Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                out.append(t.transliterate(ch).replace(" ", "").toLowerCase());
            } else {
                out.append(ch);
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    private Transliterator transliterator() {
        if (!triedTransliterator) {
            triedTransliterator = true;
            try {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (RuntimeException | LinkageError e) {
                Log.w("CharacterParser", "no Han-Latin transliterator: " + e);
            }
        }
        return transliterator;
    }
}
