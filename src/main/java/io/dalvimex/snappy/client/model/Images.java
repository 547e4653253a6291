package io.dalvimex.snappy.client.model;

/**
 * Images of an item by kind; MAIN holds its main pictures.
 */
public class Images {
	public Image[] MAIN;

	public static class Image {
		public String url;
	}
}
