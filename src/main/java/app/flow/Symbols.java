/*
 * Declares three shared marker objects, labelled NULL, UNINITIALIZED and DONE, each a distinct
 * instance.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

/**
 * Symbols used in the implementation
 */
public final class Symbols {

	public static final Symbol NULL_MARKER =
		new Symbol("NULL");
	public static final Symbol UNINITIALIZED_MARKER =
		new Symbol("UNINITIALIZED");
	public static final Symbol DONE_MARKER =
		new Symbol("DONE");

}
