// Stand-in for the maker's unpublished framework (stark.common): a joke as the back end sends it.
package stark.common.bean;

public class StkJokeBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
