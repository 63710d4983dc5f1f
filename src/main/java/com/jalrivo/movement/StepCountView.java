package com.jalrivo.movement;

/**
 * The step page, as the view of StepCountPresenter.
 */
public interface StepCountView extends StepContract {
}
