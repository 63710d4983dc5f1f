package com.jalrivo.movement;

/**
 * View of the health tips page.
 */
public interface HealthCareView extends BaseView {
}
