// Stand-in for libGDX: whether an actor receives touches.
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable { enabled, disabled }
