// Stand-in for libGDX: the running application (implemented by the backend).
package com.badlogic.gdx;

public interface Application {
	void a(String tag, String msg);
	void m_();
}
