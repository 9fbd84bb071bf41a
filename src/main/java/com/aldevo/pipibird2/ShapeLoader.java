package com.aldevo.pipibird2;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Reads the rigid bodies of a Physics Body Editor JSON file (coordinates
 * normalized to an image width of 1) and attaches their polygons to bodies.
 */
public final class ShapeLoader {
	/** Per name: the origin, then each polygon, as x, y pairs. */
	private final Map<String, float[][]> shapes = new HashMap<String, float[][]>();

	public ShapeLoader(FileHandle file) {
		Scanner in = new Scanner(file.read(), "UTF-8");
		try {
			JSONArray list = new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("rigidBodies");
			for (int i = 0; i < list.length(); i++) {
				JSONObject body = list.getJSONObject(i);
				JSONArray polygons = body.getJSONArray("polygons");
				float[][] shape = new float[polygons.length() + 1][];
				shape[0] = new float[2];
				xy(body.getJSONObject("origin"), shape[0], 0);
				for (int p = 0; p < polygons.length(); p++) {
					JSONArray points = polygons.getJSONArray(p);
					shape[p + 1] = new float[points.length() * 2];
					for (int k = 0; k < points.length(); k++)
						xy(points.getJSONObject(k), shape[p + 1], k * 2);
				}
				shapes.put(body.getString("name"), shape);
			}
		} catch (JSONException e) {
			throw new RuntimeException("Bad body file " + file.path(), e);
		} finally {
			in.close();
		}
	}

	private static void xy(JSONObject point, float[] out, int i) throws JSONException {
		out[i] = (float) point.getDouble("x");
		out[i + 1] = (float) point.getDouble("y");
	}

	private float[][] get(String name) {
		float[][] shape = shapes.get(name);
		if (shape == null)
			throw new RuntimeException("No body named " + name);
		return shape;
	}

	/** Adds one fixture per polygon of the named body, vertices scaled by scale. */
	public void attach(Body body, String name, FixtureDef fd, float scale) {
		float[][] shape = get(name);
		PolygonShape polygon = new PolygonShape();
		fd.a = polygon;
		for (int p = 1; p < shape.length; p++) {
			Vector2[] vertices = new Vector2[shape[p].length / 2];
			for (int k = 0; k < vertices.length; k++)
				vertices[k] = new Vector2(shape[p][k * 2] * scale, shape[p][k * 2 + 1] * scale);
			polygon.a(vertices);
			body.a(fd);
		}
		polygon.a();
	}

	/** The origin of the named body, scaled by scale. */
	public Vector2 getOrigin(String name, float scale) {
		float[] origin = get(name)[0];
		return new Vector2(origin[0] * scale, origin[1] * scale);
	}
}
