/*
 * VectorList whose constructor always passes 2 and 2 to the superclass.
 */
package unnamed;

public class FixedSize extends VectorList {

	public FixedSize(int rows, int columns) {
		super(2, 2);
	}

}
