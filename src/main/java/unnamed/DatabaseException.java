/*
 * Unchecked exception that carries a message together with its underlying cause.
 */
package unnamed;

public class DatabaseException extends RuntimeException{
    public DatabaseException(String message,Throwable e){
        super(message,e);
    }
}
