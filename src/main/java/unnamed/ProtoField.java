/*
 * Annotation giving a field's tag number and how its integer values are encoded.
 */
package unnamed;

public @interface ProtoField {
	int tag();

	IntEncoding intEncoding() default IntEncoding.DEFAULT;

	enum IntEncoding {
		DEFAULT,
		SIGNED,
		FIXED
	}
}
