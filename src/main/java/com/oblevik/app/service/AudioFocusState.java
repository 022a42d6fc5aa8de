/*
 * Focus states that AudioFocusManager emits from observeFocus and returns from getState.
 */
package com.oblevik.app.service;

public enum AudioFocusState
{
    Granted,
    Lost,
    LostTransient
}
