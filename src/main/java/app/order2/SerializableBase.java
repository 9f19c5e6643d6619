/*
 * Empty base class whose only effect is to make its subclasses Serializable.
 */
package app.order2;

import java.io.Serializable;

public class SerializableBase implements Serializable {

}
