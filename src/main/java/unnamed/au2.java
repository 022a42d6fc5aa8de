package unnamed;

public class au2 {
}
