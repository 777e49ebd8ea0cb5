/*
 * Stand-in for the visualization spec library's undo manager: it records each change made to the
 * spec once a mark is set, and goes back and forth between the marks.
 */
package com.qualara.vis.specification;

import java.util.ArrayList;
import java.util.List;

public class SpecificationUndoManager {

    /** Each step: the changes made after one mark, each an {undo, redo} pair, oldest first. */
    private final List<List<Runnable[]>> mSteps = new ArrayList<List<Runnable[]>>();

    /** How many steps are applied; the steps after them can be redone. */
    private int mDone = 0;

    /**
     * Starts a new step and drops the steps that could be redone.
     */
    public void setUndoMark() {
        dropRedoSteps();
        mSteps.add(new ArrayList<Runnable[]>());
        mDone++;
    }

    /**
     * Records a change to the spec in the current step; nothing is recorded before a mark is set.
     */
    public void record(Runnable undo, Runnable redo) {
        if (mDone == 0)
            return;
        dropRedoSteps();
        mSteps.get(mDone - 1).add(new Runnable[] { undo, redo });
    }

    /**
     * Reverts the changes of the last step, newest first.
     */
    public void undoToMark() {
        if (mDone == 0)
            return;
        List<Runnable[]> step = mSteps.get(--mDone);
        for (int i = step.size() - 1; i >= 0; i--) {
            step.get(i)[0].run();
        }
    }

    /**
     * Re-applies the changes of the next step, oldest first.
     */
    public void redoToMark() {
        if (mDone == mSteps.size())
            return;
        for (Runnable[] change : mSteps.get(mDone++)) {
            change[1].run();
        }
    }

    public int getAvailableUndoCount() {
        return mDone;
    }

    public int getAvailableRedoCount() {
        return mSteps.size() - mDone;
    }

    private void dropRedoSteps() {
        mSteps.subList(mDone, mSteps.size()).clear();
    }
}
