// Stand-in for the B4A runtime's AbsObjectWrapper.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public void setObject(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }
}
