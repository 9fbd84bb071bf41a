// Stand-in for libGDX: a growable ordered list.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
	public int b;
	private Object[] v = new Object[16];

	public void a(T item) {
		if (b == v.length) v = Arrays.copyOf(v, b * 2);
		v[b++] = item;
	}

	public T a(int i) {
		if (i < 0 || i >= b) throw new IndexOutOfBoundsException("index " + i + ", size " + b);
		return (T) v[i];
	}

	public T b(int i) {
		T t = a(i);
		System.arraycopy(v, i + 1, v, i, --b - i);
		v[b] = null;
		return t;
	}

	public void d() {
		Arrays.fill(v, 0, b, null);
		b = 0;
	}

	/**
	 * This iterator has no remove(), so calling it throws; libGDX's Array iterator supports
	 * remove.
	 */
	public Iterator<T> iterator() {
		return new Iterator<T>() {
			int i;

			public boolean hasNext() {
				return i < b;
			}

			public T next() {
				if (i >= b) throw new NoSuchElementException();
				return (T) v[i++];
			}
		};
	}
}
