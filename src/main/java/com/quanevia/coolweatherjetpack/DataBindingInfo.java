/*
 * Empty class with no members and no behavior.
 */
package com.quanevia.coolweatherjetpack;

public class DataBindingInfo {
}
