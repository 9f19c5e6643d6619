/*
 * Declares an empty final class with no members or behavior.
 */
package com.cydatra.cxm.caixm.utils;

public final class Placeholder {}
