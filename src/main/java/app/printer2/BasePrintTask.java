/*
 * A print task base that tracks a ready flag.
 */
package app.printer2;

import app.printer.PrintTask;

public abstract class BasePrintTask implements PrintTask {
    
    public boolean ready;
    
    public BasePrintTask() {
        // The flag starts true.
        this.ready = true;
    }
    
    @Override
    public void onExecuted(boolean isSuccess) {
        // The flag is cleared after any execution, success or failure.
        this.ready = false;
    }
    
    @Override
    public void reset() {
        // reset makes the task ready again; PrintQueue calls it before putting a failed task back.
        this.ready = true;
    }
}
