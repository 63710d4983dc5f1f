package com.jalrivo.movement;

/**
 * StepCountBean as StepHistoryAdapter and the rows of StepCountBeanDao name it.
 */
public class StepCountBean2 extends StepCountBean {

    public StepCountBean2(Long id, Long date, int dayOfWeek, int count, int isFinishTarget, float weight,
            int countCompare, float weightCompare) {
        super(id, date, dayOfWeek, count, isFinishTarget, weight, countCompare, weightCompare);
    }

    public int getSteps() {
        return count;
    }
}
