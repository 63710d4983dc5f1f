package com.jalrivo.movement;

/**
 * A result handed to a ResultHandler.
 */
public class ResultEvent {
}
