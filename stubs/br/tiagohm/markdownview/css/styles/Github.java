package br.tiagohm.markdownview.css.styles;

import br.tiagohm.markdownview.css.InternalStyleSheet;

/** Stand-in for the markdown view library's GitHub style (not served): GitHub-like type, headings, code and tables. */
public class Github extends InternalStyleSheet {
    /**
     * This stub sets only a few rules, where the library's GitHub style defines many more.
     */
    public Github() {
        addRule("body", "font-family:-apple-system,Helvetica,Arial,sans-serif", "font-size:16px", "line-height:1.5",
                "color:#24292e", "padding:16px");
        addRule("h1,h2", "padding-bottom:.3em", "border-bottom:1px solid #eaecef");
        addRule("code,pre", "background:#f6f8fa", "border-radius:3px", "font-family:monospace");
        addRule("pre", "padding:16px", "overflow:auto");
        addRule("blockquote", "color:#6a737d", "border-left:.25em solid #dfe2e5", "padding:0 1em", "margin:0");
        addRule("table", "border-collapse:collapse");
        addRule("td,th", "border:1px solid #dfe2e5", "padding:6px 13px");
        addRule("a", "color:#0366d6");
    }
}
