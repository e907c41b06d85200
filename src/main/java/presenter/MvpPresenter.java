/*
 * Contract for presenters: attach a view and cancel pending requests.
 */
package presenter;

public interface MvpPresenter<T> {

    void cancelRequest();

    void attachView(T view);

}
