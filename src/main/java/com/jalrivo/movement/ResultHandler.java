/*
 * Single-method callback that receives a ResultEvent; usable as a lambda.
 */
package com.jalrivo.movement;

@FunctionalInterface
public interface ResultHandler {
    void handle(ResultEvent res);
}
