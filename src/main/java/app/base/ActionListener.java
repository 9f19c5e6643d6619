/*
 * Declares a marker interface adding nothing beyond FilterBarView's inherited members.
 */
package app.base;

import valritec.FilterBarView;

public interface ActionListener extends FilterBarView {}
