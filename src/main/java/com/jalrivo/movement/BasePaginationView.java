package com.jalrivo.movement;

/**
 * A BaseView for paged content.
 */
public interface BasePaginationView extends BaseView {
}
