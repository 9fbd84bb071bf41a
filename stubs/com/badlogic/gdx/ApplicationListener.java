// Stand-in for libGDX: the game's lifecycle callbacks.
package com.badlogic.gdx;

public interface ApplicationListener {
	void a(); // create
	void b(); // resize
	void c(); // render
	void d(); // pause
	void e(); // resume
	void f(); // dispose
}
