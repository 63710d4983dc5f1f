package com.jalrivo.movement;

import java.util.HashSet;
import java.util.Set;

/**
 * The characters a column may show, plus the empty character.
 */
public class CharacterList {
    public final Set<Character> characters = new HashSet<>();

    public CharacterList(String list) {
        characters.add(Character.MIN_VALUE);
        for (int i = 0; i < list.length(); i++) {
            characters.add(list.charAt(i));
        }
    }

    public Set<Character> getCharacters() {
        return characters;
    }
}
