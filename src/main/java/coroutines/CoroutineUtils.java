/*
 * Exposes CoroutineState.COROUTINE_SUSPENDED to callers as a plain Object through a static getter.
 */
package coroutines;

public class CoroutineUtils extends CoroutineBase {
    public static Object getCoroutineSuspended(){
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
