/*
 * An abstract matcher that tests a value and returns the continuations chosen for it.
 */
package app.flow;

import app.coroutines.Continuation;
import app.core.UnitValue;

public abstract class ChildSelector<F> {

	public abstract boolean matches(F value);

	public abstract Continuation<UnitValue>[] selectChildren(F value);

}
