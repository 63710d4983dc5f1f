/*
 * Keeps a row of animated character columns for a ticker-style text display. setCharacterLists
 * must run first to build the character lists and the set of their characters; setText then diffs
 * the columns' target characters against the new text and inserts, retargets or empties columns to
 * match. measureWidth sums target widths, getTotalAdvance sums current widths, and draw paints the
 * columns left to right.
 */
package com.jalrivo.movement;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.robinhood.ticker.LevenshteinUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GlyphLine {
    public final GlyphMetrics metrics;
    public final ArrayList<GlyphColumn> glyphs;
    public CharacterList[] characterLists;
    public Set<Character> characters;

    public GlyphLine(GlyphMetrics metrics) {
        this.glyphs = new ArrayList<GlyphColumn>();
        this.metrics = metrics;
    }

    /**
     * Sums target widths, unlike getTotalAdvance, which sums current widths; draw also advances by
     * current widths.
     */
    public float measureWidth() {
        float total = 0f;
        int size = glyphs.size();
        for (int i = 0; i < size; i++) {
            GlyphColumn glyph = glyphs.get(i);
            total += glyph.getTargetWidth();
        }
        return total;
    }

    public void resetGlyphs() {
        int size = glyphs.size();
        for (int i = 0; i < size; i++) {
            GlyphColumn glyph = glyphs.get(i);
            glyph.reset();
        }
    }

    public char[] getChars() {
        int size = glyphs.size();
        char[] content = new char[size];
        for (int i = 0; i < size; i++) {
            GlyphColumn glyph = glyphs.get(i);
            content[i] = glyph.getTargetChar();
        }
        return content;
    }

    public float getTotalAdvance() {
        float total = 0f;
        int size = glyphs.size();
        for (int i = 0; i < size; i++) {
            GlyphColumn glyph = glyphs.get(i);
            total += glyph.getCurrentWidth();
        }
        return total;
    }

    /**
     * Rebuilds the lists and the union of all their characters; setText passes that union to the
     * column diff.
     */
    public void setCharacterLists(String... listNames) {
        characterLists = new CharacterList[listNames.length];
        for (int i = 0; i < listNames.length; i++) {
            characterLists[i] = new CharacterList(listNames[i]);
        }
        characters = new HashSet<Character>();

        for (int i = 0; i < listNames.length; i++) {
            characters.addAll(characterLists[i].getCharacters());
        }
    }

    public CharacterList[] getCharacterLists() {
        return characterLists;
    }

    public void setText(char[] text) {
        // characterLists is null until setCharacterLists runs, and every new column is built from
        // it.
        if (characterLists == null) throw new IllegalStateException("Need to call #setCharacterLists first.");

        // clear zombie glyphs
        int glyphIndex = 0;
        // Columns whose current width is 0 or less are dropped before the diff, so columns emptied
        // by an earlier removal take no part in it; the index only advances when nothing was
        // removed.
        while (glyphIndex < glyphs.size()) {
            GlyphColumn glyph = glyphs.get(glyphIndex);
            float advance = glyph.getCurrentWidth();
            if (advance > 0) {
                glyphIndex++;
            } else {
                glyphs.remove(glyphIndex);
            }
        }

        // The diff compares the columns' target characters, not what is on screen now, with the
        // new text.
        char[] old = getChars();
        int[] actions = LevenshteinUtils.computeColumnActions(old, text, characters);

        int textIndex = 0;
        glyphIndex = 0;
        int actionsSize = actions.length;
        // Insert and replace both consume one character of text and one column, while removal
        // consumes only a column. With actions {0,2,1} and text "ab", column 0 gets 'a', column 1
        // gets Character.MIN_VALUE, and a new column 2 gets 'b', leaving textIndex at 2.
        for (int i = 0; i < actionsSize; i++) {
            int action = actions[i];
            switch (action) {
                case 1:
                    // a character was inserted
                    glyphs.add(glyphIndex, new GlyphColumn(characterLists, metrics));
                    // NO #continue, otherwise we don't set the character
                case 0:
                    // simply replace the glyph
                    glyphs.get(glyphIndex).setTargetChar(text[textIndex]);
                    textIndex++;
                    glyphIndex++;
                    continue;
                case 2:
                    // a character was removed
                    glyphs.get(glyphIndex).setTargetChar(Character.MIN_VALUE);
                    glyphIndex++;
                    continue;
            }
            // Reached only for an action value other than 0, 1 or 2, since those cases all end
            // with continue.
            throw new IllegalArgumentException("Unknown action: " + actions[i]);
        }
    }

    public void setSize(float size) {
        int l = glyphs.size();
        for (int i = 0; i < l; i++) {
            glyphs.get(i).setSize(size);
        }
    }

    public void draw(Canvas canvas, Paint glyphPaint) {
        int l = glyphs.size();
        for (int i = 0; i < l; i++) {
            GlyphColumn glyph = glyphs.get(i);
            glyph.draw(canvas, glyphPaint);
            // Each column is drawn at the current origin and the canvas is then shifted by its
            // current width, so after the loop the canvas stays translated by the total; callers
            // that draw more need to save and restore it.
            canvas.translate(glyph.getCurrentWidth(), 0);
        }
    }
}
