/*
 * Empty final class with no fields or methods, so nothing calls it.
 */
package com.renvovia.eutenhodoisreais.data;

public final class DataUtils {}
