/*
 * Runs steps in list order and, when one throws, rolls back the already completed steps before
 * rethrowing.
 */
package camera;

import java.util.List;

public final class SequenceRunner {
    public static void executeAll(List<LifecycleStep> steps) throws LifecycleStep.LifecycleException {
        if (steps.isEmpty()) return;

        int i = 0;
        while (true) {
            try {
                steps.get(i).execute();
                i++;
                if (i >= steps.size()) return;
            } catch (LifecycleStep.LifecycleException e) {
                // Roll back in reverse order of completion
                for (int j = i - 1; j >= 0; j--) {
                    steps.get(j).rollback();
                }
                throw e;
            }
        }
    }


}
