// Stand-in for libGDX: a plain input event.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
}
