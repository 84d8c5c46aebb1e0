/*
 * Base for background tasks bound to an activity. onPreExecute shows the activity's
 * R.id.ProgressBar when the subclass asks for one. doInBackground runs executarEmSegundoPlano and
 * stores either its value or a detailed exception in an AsyncTaskResult. onPostExecute hides the
 * bar, then either shows an alert for the error or passes the value to posExecucao. Subclasses
 * supply the work, the success handler, the flag that voltar gives the alert, and the progress-bar
 * choice.
 */
package br.al.semarh.previsao.activity.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import br.al.semarh.previsao.R;
import br.al.semarh.previsao.util.Dialogo;
import br.al.semarh.previsao.util.TratamentoDeErro;

public abstract class AbstractAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, AsyncTaskResult<Result>> {
    private ProgressBar progressBar;
    private Activity activity;

    protected AbstractAsyncTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        if (hasProgressBar()) {
            progressBar = (ProgressBar) activity.findViewById(R.id.ProgressBar);
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }
    }

    protected abstract Result executarEmSegundoPlano(Params[] params) throws Exception;

    @Override
    protected AsyncTaskResult<Result> doInBackground(Params... params) {
        AsyncTaskResult<Result> asyncTaskResult  = new AsyncTaskResult<>();
        try {
            asyncTaskResult.setResultado(executarEmSegundoPlano(params));
        } catch(Exception e) {
            // The raw exception is replaced by the one TratamentoDeErro builds from it, and that
            // replacement is what gets logged and stored.
            Exception e1 = TratamentoDeErro.getDetalhesErro(e, getActivity());
            Log.e(getClass().getName(), e1.getMessage(), e1);
            asyncTaskResult.setExcecao(e1);
        }
        return asyncTaskResult;
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<Result> resultadoAsyncTask) {
        if (hasProgressBar() && progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (resultadoAsyncTask.temExecacao()) {
            // The alert appears only when the exception and its cause both have messages;
            // otherwise the failure is logged but the user sees nothing and posExecucao is not
            // called.
            if (resultadoAsyncTask.getExcecao() != null && resultadoAsyncTask.getExcecao().getMessage() != null
                && resultadoAsyncTask.getExcecao().getCause() != null
                && resultadoAsyncTask.getExcecao().getCause().getMessage() != null) {
                Dialogo.alerta(activity,
                        resultadoAsyncTask.getExcecao().getMessage(),
                        resultadoAsyncTask.getExcecao().getCause().getMessage(),
                        voltar());
            }
        } else
            posExecucao(resultadoAsyncTask.getResultado());
    }

    protected abstract void posExecucao(Result result);

    protected abstract boolean voltar();

    protected abstract Boolean hasProgressBar();

    protected Activity getActivity() {
        return activity;
    }
}
