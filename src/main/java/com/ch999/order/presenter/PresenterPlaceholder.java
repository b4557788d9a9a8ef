/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.ch999.order.presenter;

public class PresenterPlaceholder {}
