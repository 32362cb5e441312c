// Stand-in for the maker's unpublished framework (stark.common): a joke as the app's callers receive it.
package stark.common.apis.base;

public class JokeBean {

    private String content;

    public String getContent() {
        return content;
    }
}
