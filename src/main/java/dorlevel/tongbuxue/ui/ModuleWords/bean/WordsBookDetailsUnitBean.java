package dorlevel.tongbuxue.ui.ModuleWords.bean;

import java.util.List;

/**
 * One unit of a word book with its words. select is a UI flag only.
 */
public class WordsBookDetailsUnitBean {

    private String name;
    private List<WordsBookDetailsWordsBean> words;

    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WordsBookDetailsWordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBookDetailsWordsBean> words) {
        this.words = words;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
