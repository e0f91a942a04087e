package br.tiagohm.markdownview.css;

/** Stand-in for the markdown view library's style sheet (MarkdownView, not served): CSS rules for the page. */
public class InternalStyleSheet {
    private final StringBuilder css = new StringBuilder();

    protected void addRule(String selector, String... declarations) {
        css.append(selector).append('{').append(String.join(";", declarations)).append("}\n");
    }

    public String toCss() {
        return css.toString();
    }
}
