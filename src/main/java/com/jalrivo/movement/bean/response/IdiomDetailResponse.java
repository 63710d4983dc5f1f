package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * An idiom question: four idioms as 16 characters, one of them blank, and 8 words to fill it from.
 */
public class IdiomDetailResponse extends BaseEntity {

    public int id;

    public List<String> characters;

    public int blankIndex;

    public List<String> words;

    public int leftTimes;

    public int getId() {
        return id;
    }

    public List<String> getCharacters() {
        return characters;
    }

    public int getBlankIndex() {
        return blankIndex;
    }

    public List<String> getWords() {
        return words;
    }

    public int getLeftTimes() {
        return leftTimes;
    }
}
