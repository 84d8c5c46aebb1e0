package br.al.semarh.previsao.activity.task;

/**
 * Classe que encapsula o conceito de resultado de uma AsyncTask: o resultado da execução da tarefa
 * ou a {@link Exception} ocorrida dentro do método que executa a tarefa (doInBackground).
 * Como esse resultado da execução da tarefa (se houve erro ou não) precisa ser utilizado em outro bloco
 * (onPostExecute), essa classe encapsula tal informação
 * para ser enviada entre um método e outro.
 * @param <T> Tipo do resultado da execução da task.
 */
public class AsyncTaskResult<T> {
    /**Resultado do tipo T*/
    private T result;

    /**Exceção ocorrida durante a execução, se houver*/
    private Exception exception;

    /**
     * Seta o resultado do tipo T
     * @param result Resultado do tipo T
     */
    public void setResultado(T result) {
        this.result = result;
    }

    /**
     * Retorna o objeto resultado do tipo T
     * @return Objeto resultado do tipo T
     */
    public T getResultado() {
        return result;
    }

    /**
     * Seta uma exceção caso tenha acontecido durante a execução do método doInBackground
     * @param e Exceção que aconteceu durante a execução
     */
    public void setExcecao(Exception e) {
        this.exception = e;
    }

    /**
     * Testa se houve alguma exceção durante a execução
     * @return <code>boolean</code> informando se houve alguma exceção (<code>true</code>) durante a execução ou não (<code>false</code>)
     */
    public boolean temExecacao() {
        // Only the exception marks a failure, so a null result with no exception counts as
        // success.
        return exception != null;
    }

    /**
     * Retorna uma exceção se houver, NULL se não
     * @return Objeto <code>Exception</code> com a exceção que aconteceu se houver alguma
     */
    public Exception getExcecao() {
        return exception;
    }
}
