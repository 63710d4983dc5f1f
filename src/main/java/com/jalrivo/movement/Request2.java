package com.jalrivo.movement;

/**
 * A request as RequestCallback reports it.
 */
public class Request2 {
}
